// Stand-in for the Java language: a block { ... }.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTBlockStatement extends ASTCNode implements ASTStatement {

  protected List<ASTStatement> statements = new ArrayList<>();

  public List<ASTStatement> getStatements() {
    return statements;
  }
}
