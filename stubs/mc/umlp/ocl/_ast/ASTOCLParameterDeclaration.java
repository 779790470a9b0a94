// Stand-in for the OCL language: a parameter of a signature.
package mc.umlp.ocl._ast;

import mc.types._ast.ASTType;

public class ASTOCLParameterDeclaration extends ASTOCLNamed {

  protected ASTType type;

  public ASTOCLParameterDeclaration(ASTType type, String name) {
    this.type = type;
    this.name = name;
  }

  public ASTType getType() {
    return type;
  }
}
