/*
 * Holds one shared c7.c constant built from "java.lang.Class".
 */
package R6;

public abstract class c {
    public static final c7.c a = new c7.c("java.lang.Class");
}
