package com.lordemex.xyty1;

/**
 * The app's store of hidden strings. Decodes nothing: a hidden string stays as it is given.
 */
public class IStringProcessorImpl {

    public static String process(String hidden, String key) {
        return hidden == null ? "" : hidden;
    }
}
