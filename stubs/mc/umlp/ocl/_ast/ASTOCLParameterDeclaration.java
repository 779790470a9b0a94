// Stand-in for the outside OCL language: a parameter of a signature.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTType;

public class ASTOCLParameterDeclaration extends ASTCNode {

  protected ASTType type;

  protected String name;

  public ASTOCLParameterDeclaration(ASTType type, String name) {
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
