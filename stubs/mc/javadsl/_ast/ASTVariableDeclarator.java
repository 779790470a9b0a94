// Stand-in for the outside Java language: a declared variable with its optional initializer.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTVariableDeclarator extends ASTCNode {

  protected String name;
  protected ASTExpression initializer;

  public ASTVariableDeclarator(String name, ASTExpression initializer) {
    this.name = name;
    this.initializer = initializer;
  }

  public String getName() {
    return name;
  }

  public ASTExpression getInitializer() {
    return initializer;
  }
}
