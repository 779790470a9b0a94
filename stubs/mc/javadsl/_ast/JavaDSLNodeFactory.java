// Stand-in for the Java language: creates the AST nodes of the language that have no parts to pass.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public class JavaDSLNodeFactory {

  protected static JavaDSLNodeFactory factory = new JavaDSLNodeFactory();

  public static Runnable getInitializer() {
    return () -> factory = new JavaDSLNodeFactory();
  }

  public static <T extends ASTNode> T create(Class<T> nodeClass) {
    return factory.doCreate(nodeClass);
  }

  protected <T extends ASTNode> T doCreate(Class<T> nodeClass) {
    try {
      return nodeClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
