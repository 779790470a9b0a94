// Stand-in for the OCL language: a node with a name.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;

public abstract class ASTOCLNamed extends ASTCNode {

  protected String name;

  public String getName() {
    return name;
  }
}
