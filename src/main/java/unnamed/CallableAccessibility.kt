/*
 * Maps a CallableRef to the Java reflection members behind it, using ReflectionHelper and
 * KCallableMapper, and either sets or reads their accessibility flag. Both functions branch on the
 * callable's kind in the same order: WritableProperty first, so that branch handles field, getter
 * and setter, while a PropertyRef reaching the second branch gets only field and getter. The
 * accessor holder and setter branches come before the FunctionRef branch and handle the owning
 * property's field plus the accessor's own method. Any other kind throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.AccessibleObject

/**
 * Sets the accessibility of the java [Member][java.lang.reflect.Member]s underlying
 * the given [callable] to [accessible].
 */
fun setCallableAccessible(callable: CallableRef<*>, accessible: Boolean) {
    // Each lookup may give null, and the safe calls skip those, so only members that exist are
    // changed.
    when (callable) {
        is WritableProperty<*> -> {
            val propertyRef = callable as PropertyRef<*>
            ReflectionHelper.getJavaField(propertyRef)?.setAccessible(accessible)
            ReflectionHelper.getJavaGetter(propertyRef)?.setAccessible(accessible)
            ReflectionHelper.getJavaSetter(callable)?.setAccessible(accessible)
        }
        is PropertyRef<*> -> {
            val propertyRef = callable as PropertyRef<*>
            ReflectionHelper.getJavaField(propertyRef)?.setAccessible(accessible)
            ReflectionHelper.getJavaGetter(propertyRef)?.setAccessible(accessible)
        }
        is PropertyRef.PropertyHolder<*> -> {
            // The accessor's field belongs to its owning property, so it is looked up through
            // callable.property rather than the accessor itself.
            ReflectionHelper.getJavaField(callable.property)?.setAccessible(accessible)
            ReflectionHelper.getJavaMethod(callable as FunctionRef<*>)?.setAccessible(accessible)
        }
        is WritableProperty.Setter<*> -> {
            ReflectionHelper.getJavaField(callable.property)?.setAccessible(accessible)
            ReflectionHelper.getJavaMethod(callable as FunctionRef<*>)?.setAccessible(accessible)
        }
        is FunctionRef<*> -> {
            ReflectionHelper.getJavaMethod(callable)?.setAccessible(accessible)
            // the member behind the callable's caller, if it is an AccessibleObject
            KCallableMapper.asCallableImpl(callable)?.caller?.member?.let { it as? AccessibleObject }?.setAccessible(accessible)
            // Function refs that stand for constructors also have their Java constructor opened.
            ReflectionHelper.getJavaConstructor(callable)?.setAccessible(accessible)
        }
        else -> {
            throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
        }
    }
}

/**
 * Checks whether the java [Member][java.lang.reflect.Member]s associated with the given
 * callable are accessible: returns false as soon as one of them is not accessible,
 * true otherwise.
 */
val CallableRef<*>.isAccessible: Boolean
    get() {
        // Returns false at the first member found not accessible. Members that resolve to null are
        // not checked, so a callable with no resolvable members counts as accessible.
        when (this) {
            is WritableProperty<*> -> {
                ReflectionHelper.getJavaField(this)?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaGetter(this)?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaSetter(this)?.let {
                    if (!it.isAccessible) return false
                }
            }

            is PropertyRef<*> -> {
                ReflectionHelper.getJavaField(this)?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaGetter(this)?.let {
                    if (!it.isAccessible) return false
                }
            }

            is PropertyRef.PropertyHolder<*> -> {
                ReflectionHelper.getJavaField(this.property)?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaMethod(this as FunctionRef<*>)?.let {
                    if (!it.isAccessible) return false
                }
            }

            is WritableProperty.Setter<*> -> {
                ReflectionHelper.getJavaField(this.property)?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaMethod(this as FunctionRef<*>)?.let {
                    if (!it.isAccessible) return false
                }
            }

            is FunctionRef<*> -> {
                ReflectionHelper.getJavaMethod(this)?.let {
                    if (!it.isAccessible) return false
                }

                // Only a caller member that is an AccessibleObject is checked; any other member
                // type is ignored.
                KCallableMapper.asCallableImpl(this)?.caller?.member?.let { it as? AccessibleObject }?.let {
                    if (!it.isAccessible) return false
                }

                ReflectionHelper.getJavaConstructor(this)?.let {
                    if (!it.isAccessible) return false
                }
            }

            else -> {
                throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
            }
        }

        // Reached only when every member that resolved was accessible.
        return true
    }
