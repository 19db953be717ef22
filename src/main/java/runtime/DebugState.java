/*
 * Holds a constant debug flag that is always false, and builds an array of four ThreadLocal slots
 * once when the class loads.
 */
package runtime;

public abstract class DebugState {

    private static final boolean debugEnabled = false;


    private static final ThreadLocal[] threadLocals;
    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    static {
        ThreadLocal[] locals = new ThreadLocal[4];

        for (int i = 0; i < locals.length; ++i) {
            locals[i] = new ThreadLocal();
        }

        threadLocals = locals;
    }
}
