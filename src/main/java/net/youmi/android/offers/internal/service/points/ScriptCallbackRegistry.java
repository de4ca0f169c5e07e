/*
 * Keeps a set of page-script callbacks. When told of a points change, it builds a javascript: call
 * for each callback and hands it to ScriptDispatcher with the entry's script id. addCallback,
 * which RegisterCallbackTask calls, accepts an entry only when both values are non-null, the
 * method name matches the identifier pattern and the entry reports itself valid. The copy-on-write
 * set lets notifyScripts iterate while other threads add entries, without locking.
 */
package net.youmi.android.offers.internal.service.points;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

import net.youmi.android.sdk.web.JsCallbackEntry;

public class ScriptCallbackRegistry implements ScriptCallback {
    private static ScriptCallbackRegistry instance;

    public static synchronized ScriptCallbackRegistry getInstance() {
        if (instance == null) {
            instance = new ScriptCallbackRegistry();
        }

        return instance;
    }

    private Set<JsCallbackEntry> callbacks = new CopyOnWriteArraySet<JsCallbackEntry>();

    /**
     * Matches one or more dot-separated identifiers such as app.points.onChange, so only such
     * names ever reach the generated script text.
     */
    private static final Pattern METHOD_NAME_PATTERN = Pattern
            .compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    private static boolean isMethodName(String methodName) {
        return methodName != null && METHOD_NAME_PATTERN.matcher(methodName).matches();
    }

    @Override
    public void notifyScripts(int consumeCount, int newBalance) {
        try {
            if (callbacks == null || callbacks.size() <= 0) {
                return;
            } else {
                Iterator<JsCallbackEntry> it = callbacks.iterator();
                if (it == null) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                while (it.hasNext()) {
                    try {
                        // The builder is reused, so it is emptied before each entry.
                        if (sb.length() > 0) {
                            sb.delete(0, sb.length());
                        }
                        JsCallbackEntry entry = it.next();
                        // Validity and the name are checked again at dispatch time. For example,
                        // name onPoints with 5 consumed and a balance of 95 produces
                        // javascript:onPoints(5,95);.
                        if (entry.isValid() && isMethodName(entry.getMethodName())) {
                            String callbackScript = sb.append("javascript:")
                                    .append(entry.getMethodName()).append('(')
                                    .append(consumeCount).append(",")
                                    .append(newBalance).append(");").toString();
                            net.youmi.android.sdk.web.view.script.ScriptDispatcher.getInstance().dispatch(entry.getJsId(), callbackScript);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    public void addCallback(String js_id, String methodName) {
        try {
            if (methodName == null || js_id == null) {
                return;
            }
            if (!isMethodName(methodName)) {
                return;
            }
            JsCallbackEntry entry = new JsCallbackEntry(js_id, methodName);
            if (entry.isValid()) {
                // Whether a duplicate registration adds a second entry depends on how
                // JsCallbackEntry defines equality.
                callbacks.add(entry);
            }
        } catch (Throwable t) {
        }
    }
}
