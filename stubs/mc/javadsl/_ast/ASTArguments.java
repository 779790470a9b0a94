// Stand-in for the Java language: the arguments of a call, printed without the parentheses.
package mc.javadsl._ast;

import java.util.*;

import mc.ast.ASTCNode;

public class ASTArguments extends ASTCNode {

  protected List<ASTExpression> expressions = new ArrayList<>();

  public List<ASTExpression> getExpressions() {
    return expressions;
  }
}
