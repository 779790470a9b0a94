// Stand-in for the OCL language: a file of constraints inside an OCL compilation unit.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;
import mc.umlp.common._ast.UMLPNode;

public class ASTOCLFile extends ASTCNode implements UMLPNode {

  public ASTMCCompilationUnit getMainParent() {
    return (ASTMCCompilationUnit) get_Parent();
  }
}
