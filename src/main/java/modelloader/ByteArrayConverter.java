package modelloader;

/**
 * Turns a model's bytes into the data an image loader reads: getType names the data's class and
 * wrapBuffer builds it (app.cache.ObjectAdapter's converter kinds).
 */
public interface ByteArrayConverter {
    Class getType();

    Object wrapBuffer(byte[] bytes);
}
