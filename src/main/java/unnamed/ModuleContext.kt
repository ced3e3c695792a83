/*
 * Builds a runtime module for a class loader by feeding reflection-based class finders into
 * ResolverSetup. It then keeps the resulting component container together with a ModuleResolver.
 * The constructor is private, so Factory.create is the way to obtain an instance. The module
 * property reads the module descriptor from the components on each access.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver

class ModuleContext private constructor(
    val components: ModuleComponents,
    val resolver: ModuleResolver
) {
    val module: TypeConstructor
        get() = components.moduleDescriptor

    companion object Factory {
        fun create(classLoader: ClassLoader): ModuleContext {
            val moduleClassResolver = ReflectClassFinder(classLoader)
            // Besides the caller's loader, a second finder uses the loader that loaded
            // kotlin.Unit.
            val packageResolverResult = ResolverSetup.createResolver(
                moduleClassResolver,
                ReflectClassFinder(Unit::class.java.classLoader),
                JavaClassFinder(classLoader),
                "runtime module for $classLoader",
                ModuleInfoProvider.DEFAULT,
                ModuleLookup.DEFAULT
            )

            val components: ModuleComponents = packageResolverResult.container.components
            val classResolver: DeserializedDescriptorResolver = packageResolverResult.deserializedResolver
            // The resolver pairs the deserialized resolver with the finder built from the caller's
            // loader.
            val resolver = ModuleResolver(classResolver, moduleClassResolver)

            return ModuleContext(components, resolver)
        }
    }
}
