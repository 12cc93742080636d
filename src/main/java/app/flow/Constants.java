/*
 * Holds a single shared q_2 handler, set from g_2.x when the class loads.
 */
package app.flow;

import ac.q_2;

import app.flow.g_2;

public abstract class Constants {

    public static final q_2 handler;

    static {
        g_2 function = g_2.x;
        handler = function;
    }
}
