// Stand-in for the OCL language: hands the names that OCL declares to the ident client.
package mc.umlp.ocl._tool;

import mc.ident.IdentVisitor;
import mc.umlp.ocl._ast.*;

public class OCLIdentVisitor extends IdentVisitor {

  public void visit(ASTOCLNamed node) {
    ident(node.getName(), node);
  }
}
