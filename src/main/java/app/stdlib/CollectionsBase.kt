/*
 * Empty open root class with no members; ArraysBase extends it.
 */
package app.stdlib

open class CollectionsBase {}
