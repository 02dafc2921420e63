/*
 * Empty open root class with no members; StringsBase extends it.
 */
package app.stdlib

open class TextBase {

}
