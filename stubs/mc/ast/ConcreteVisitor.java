// Stand-in for the framework: a visitor client; visit(X) methods are found by reflection.
package mc.ast;

import java.lang.reflect.*;
import java.util.*;

public abstract class ConcreteVisitor {

  private static final Map<List<Object>, Method> cache = new HashMap<>();

  public void dispatch(ASTNode node) {
    invoke(this, "visit", node);
  }

  /**
   * Calls target's public one-argument method of the given name whose parameter type is the most
   * specific one that the argument has. Returns false when there is none.
   */
  public static boolean invoke(Object target, String name, Object arg) {
    List<Object> key = List.of(target.getClass(), name, arg.getClass());
    Method best = cache.get(key);
    if (best == null && !cache.containsKey(key)) {
      for (Method m : target.getClass().getMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == 1
            && m.getParameterTypes()[0].isInstance(arg)
            && (best == null || best.getParameterTypes()[0].isAssignableFrom(m.getParameterTypes()[0]))) {
          best = m;
        }
      }
      cache.put(key, best);
    }
    if (best == null) {
      return false;
    }
    try {
      best.invoke(target, arg);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return true;
  }
}
