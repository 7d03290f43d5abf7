// Stand-in for the ByteConverter library, which no registry serves: bytes to and from hex.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
	/** Upper-case hex, two digits a byte. */
	public String HexFromBytes(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}

	public byte[] HexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}
}
