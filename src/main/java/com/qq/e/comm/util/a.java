/*
 * Tells whether an object's runtime class itself declares a no-argument onRenderFail or
 * onRenderSuccess method. Each answer is cached in a static map keyed by class, method name and
 * parameter types, so repeat checks for the same class skip reflection. Both public checks return
 * false for a null target.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a
{
    // Remembers per class, method name and parameter types whether the method is declared
    private static final Map<String, Boolean> 相相拍闪机相闪机 = new HashMap<String, Boolean>();

    /**
     * Builds a key such as com.example.Foo#onRenderSuccess, with "_" plus each parameter type name
     * appended. On a cache miss, it calls getDeclaredMethod, which sees only methods declared on
     * that exact class, not inherited ones. Both found and not-found results are stored, so a
     * missing method is also looked up only once.
     */
    private static boolean 相相拍闪机相闪机(Class targetClass, String methodName, Class... parameterTypes)
    {
        String cacheKey;

        if (targetClass == null)
        {
            cacheKey = "";
        }
        else
        {
            StringBuilder buffer = new StringBuilder();
            buffer.append(targetClass.getName());
            buffer.append("#");
            buffer.append(methodName);

            for (Class parameterType : parameterTypes)
            {
                buffer.append("_");
                buffer.append(parameterType.getName());
            }

            cacheKey = buffer.toString();
        }

        Boolean cachedValue = 相相拍闪机相闪机.get(cacheKey);
        if (cachedValue == null)
        {
            try
            {
                targetClass.getDeclaredMethod(methodName, parameterTypes);
                相相拍闪机相闪机.put(cacheKey, Boolean.TRUE);
                return true;
            }
            catch (NoSuchMethodException exception)
            {
                相相拍闪机相闪机.put(cacheKey, Boolean.FALSE);
                return false;
            }
        }

        // Treats only a stored TRUE as present; a stored FALSE gives false.
        return Boolean.TRUE.equals(cachedValue);
    }

    public static boolean a(Object target)
    {
        if (target == null)
        {
            return false;
        }

        // Passes no parameter types, so only an onRenderFail overload that takes no arguments
        // counts.
        return 相相拍闪机相闪机(target.getClass(), "onRenderFail");
    }

    public static boolean b(Object target)
    {
        if (target == null)
        {
            return false;
        }

        // Same check as the other public method, but for a no-argument onRenderSuccess on the
        // target's runtime class.
        return 相相拍闪机相闪机(target.getClass(), "onRenderSuccess");
    }
}
