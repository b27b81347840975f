/*
 * Holds a server error: a numeric code, a message and a help link's URL and text.
 */
package com.welsarix.duokit.model;

public class DuoError {
    public int code;

    public String message;

    public HelpLink help_link;

    public static class HelpLink {
        public String url;
        public String text;
    }
}
