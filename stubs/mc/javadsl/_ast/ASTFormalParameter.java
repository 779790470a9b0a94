// Stand-in for the Java language: a parameter of a method declaration.
package mc.javadsl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTFormalParameter extends ASTCNode {

  protected ASTType type;
  protected String name;

  public ASTFormalParameter(ASTType type, String name) {
    this.type = type;
    this.name = name;
  }

  public ASTType getType() {
    return type;
  }

  public String getName() {
    return name;
  }
}
