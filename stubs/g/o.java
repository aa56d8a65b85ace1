// Stand-in for the shrunk service proxy handler: forwards each call to Retrofit's own service proxy.
package g;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class o implements InvocationHandler {

    private final Object service;

    public o(p retrofit, Class<?> serviceClass) {
        this.service = retrofit.retrofit.create(serviceClass);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
