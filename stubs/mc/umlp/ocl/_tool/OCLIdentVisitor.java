// Stand-in for the outside OCL language: hands the names that OCL declares to the ident client.
package mc.umlp.ocl._tool;

import mc.ident.IdentVisitor;
import mc.umlp.ocl._ast.*;

public class OCLIdentVisitor extends IdentVisitor {

  public void visit(ASTOCLCollectionVarDeclaration node) {
    ident(node.getName(), node);
  }

  public void visit(ASTOCLVariableDeclaration node) {
    ident(node.getName(), node);
  }

  public void visit(ASTOCLParameterDeclaration node) {
    ident(node.getName(), node);
  }

  public void visit(ASTOCLContextDefinition node) {
    ident(node.getName(), node);
  }

  public void visit(ASTOCLInvariant node) {
    ident(node.getName(), node);
  }
}
