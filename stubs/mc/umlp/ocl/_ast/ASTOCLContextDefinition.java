// Stand-in for the outside OCL language: a context class with an optional variable name.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.types._ast.ASTQualifiedName;

public class ASTOCLContextDefinition extends ASTCNode {

  protected ASTQualifiedName className;

  protected String name;

  public ASTOCLContextDefinition(ASTQualifiedName className, String name) {
    this.className = className;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String printClassName() {
    return className.toString();
  }
}
