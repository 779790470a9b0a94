// Stand-in for the OCL language: a context class with an optional variable name.
package mc.umlp.ocl._ast;

import mc.types._ast.ASTQualifiedName;

public class ASTOCLContextDefinition extends ASTOCLNamed {

  protected ASTQualifiedName className;

  public ASTOCLContextDefinition(ASTQualifiedName className, String name) {
    this.className = className;
    this.name = name;
  }

  public String printClassName() {
    return className.toString();
  }
}
