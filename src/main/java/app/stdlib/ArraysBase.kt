/*
 * Empty open class extending CollectionsBase; it adds no members.
 */
package app.stdlib

open class ArraysBase : CollectionsBase() {}
