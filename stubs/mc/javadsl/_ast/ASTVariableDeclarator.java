// Stand-in for the Java language: a declared variable with its optional initializer.
package mc.javadsl._ast;

public class ASTVariableDeclarator extends ASTWithExpression {

  protected String name;

  public ASTVariableDeclarator(String name, ASTExpression initializer) {
    super(initializer);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
