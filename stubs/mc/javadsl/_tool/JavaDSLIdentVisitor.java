// Stand-in for the Java language: hands the names of variables, methods and parameters to the client.
package mc.javadsl._tool;

import mc.ident.IdentVisitor;
import mc.javadsl._ast.*;

public class JavaDSLIdentVisitor extends IdentVisitor {

  public void visit(ASTVariableDeclarator node) {
    ident(node.getName(), node);
  }
}
