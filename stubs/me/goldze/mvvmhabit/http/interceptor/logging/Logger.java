/*
 * Stand-in for MVVMHabit's logging Logger (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). RpcServerInit hands one to its HTTP log interceptor, which writes each
 * line through it.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

public interface Logger {
    void log(int level, String tag, String msg);
}
