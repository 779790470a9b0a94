/*
 * Creates AST nodes by reflection through one shared factory instance. The parser calls create for
 * each node it builds, and the first call sets up the instance.
 */
package mc.umlp.cd._ast;

import mc.ast.ASTNode;

public class CDNodeFactory {

  protected static CDNodeFactory factory = null;

  public static Runnable getInitializer() {
    return () -> factory = new CDNodeFactory();
  }

  public static <T extends ASTNode> T create(Class<T> nodeClass) {
    // Creates the shared instance on the first call; getInitializer always installs a fresh
    // CDNodeFactory.
    if (factory == null) {
      getInitializer().run();
    }
    return factory.doCreate(nodeClass);
  }

  protected <T extends ASTNode> T doCreate(Class<T> nodeClass) {
    try {
      // Needs a public or accessible no-argument constructor; any reflective failure is rethrown
      // as IllegalArgumentException naming the class.
      return nodeClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("0xA1101 Cannot create " + nodeClass.getName(), e);
    }
  }
}
