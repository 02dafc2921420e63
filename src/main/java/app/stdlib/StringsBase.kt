/*
 * Empty open class extending TextBase; it adds no members.
 */
package app.stdlib

open class StringsBase : TextBase() {}
