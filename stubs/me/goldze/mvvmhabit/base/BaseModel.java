/*
 * Stand-in for MVVMHabit's BaseModel (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). The app's data classes only extend it and its view models carry one as
 * their type argument, so it holds nothing.
 */
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
