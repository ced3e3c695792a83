/*
 * Adapts a Call<R> into a caller-chosen type T; the nested Factory picks an adapter from a
 * method's return type, annotations and Retrofit instance, or returns null when it cannot handle
 * that type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Utils;

public interface CallAdapter<R, T> {

    abstract class Factory {
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return Utils.getParameterUpperBound(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return Utils.getRawType(type);
        }

        @Nullable
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                              Retrofit retrofit);
    }

    T adapt(Call<R> call);

    Type responseType();
}
