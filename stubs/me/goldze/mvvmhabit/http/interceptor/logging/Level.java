/*
 * Stand-in for MVVMHabit's logging Level (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). RpcServerInit sets BODY on its HTTP log interceptor: log requests and
 * responses with their bodies.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

public enum Level {
    /**
     * MVVMHabit also has NONE, BASIC, HEADERS.
     */
    BODY
}
