package com.yandex.metrica.core.api;

import X3.o_2;
import X3.p_2;

public final class Parser$DefaultImpls {
    // Runs the parser and returns null instead of propagating any failure
    public static Object parseOrNull(Parser parser, Object obj) {
        Object result;
        try {
            result = o_2.b(parser.parse(obj));
        } catch (Throwable excep) {
            result = o_2.b(p_2.a(excep));
        }
        return o_2.g(result) ? null : result;
    }
}
