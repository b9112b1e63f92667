/*
 * Copies a collection's elements into an array, relying on what the iterator yields more than on
 * the reported size. `a` always fills a fresh array. `b` reuses the given array when it is large
 * enough, otherwise it makes a new one with the same component type. Both grow the array by about
 * half when the iterator yields more than `size` elements, and trim it when the iterator yields
 * fewer.
 */
@file:JvmName("f_2")

package ne

private val a = Array<Any?>(0) {}

fun a(collection: Collection<*>): Array<Any?> {
  val size = collection.size
  // Returns the shared zero-length array, so empty results are not allocated again.
  if (size == 0) return a
  val it = collection.iterator()
  if (!it.hasNext()) return a
  var result = arrayOfNulls<Any>(size)
  var i = 0
  while (true) {
    result[i++] = it.next()
    if (i >= result.size) {
      if (!it.hasNext()) return result
      // grow by about half, capped just below Int.MAX_VALUE
      var newSize = i * 3 + 1 ushr 1
      // For i = 10, newSize is 31 ushr 1 = 15. If i * 3 + 1 overflows, the result can fall to i or
      // below, so the size is clamped instead.
      if (newSize <= i) {
        if (i >= 2147483645) throw OutOfMemoryError()
        newSize = 2147483645
      }
      result = java.util.Arrays.copyOf(result, newSize)
    } else if (!it.hasNext()) return java.util.Arrays.copyOf(result, i)
  }
}

/**
 * Returns a typed array containing all of the collection's elements using
 * the specified array.
 */
fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
  var a = array
  val size = collection.size
  if (size == 0) {
    // Nulling the first slot marks the end of the data inside a reused array.
    if (a.size > 0) a[0] = null
    return a
  }
  val it = collection.iterator()
  if (!it.hasNext()) {
    if (a.size > 0) a[0] = null
    return a
  }
  var result = if (size <= a.size) {
    a
  } else {
    // Keeps the caller's runtime element type when the given array is too small.
    java.lang.reflect.Array.newInstance(
        a.javaClass.componentType, size) as Array<Any?>
  }
  var i = 0
  while (true) {
    result[i++] = it.next()
    if (i >= result.size) {
      if (!it.hasNext()) return result else {
        // grow by about half, capped just below Int.MAX_VALUE
        var newSize = i * 3 + 1 ushr 1
        if (newSize <= i) {
          if (i >= 2147483645) throw OutOfMemoryError()
          newSize = 2147483645
        }
        result = java.util.Arrays.copyOf(result, newSize)
      }
    } else if (!it.hasNext()) {
      // A freshly allocated array is trimmed to length. The caller's array keeps its length, with
      // a null written just after the last element.
      if (result != a) return java.util.Arrays.copyOf(result, i)
      result[i] = null
      return a
    }
  }
}
