package hjx.eside.ycgb;

/** A class module that the other modules name as a field type only; nothing calls it. */
public class imagedownloader {
}
