// Stand-in for the Java language: new T(args).
package mc.javadsl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTClassInstantiation extends ASTCNode implements ASTExpression {

  protected ASTType type;
  protected ASTArguments constructorArguments;

  public ASTClassInstantiation(ASTType type, ASTArguments constructorArguments) {
    this.type = type;
    this.constructorArguments = constructorArguments;
  }

  public ASTType getType() {
    return type;
  }

  public ASTArguments getConstructorArguments() {
    return constructorArguments;
  }
}
