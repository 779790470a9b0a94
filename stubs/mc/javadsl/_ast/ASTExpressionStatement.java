// Stand-in for the Java language: an expression used as a statement.
package mc.javadsl._ast;

public class ASTExpressionStatement extends ASTWithExpression implements ASTStatement {

  public ASTExpressionStatement(ASTExpression expression) {
    super(expression);
  }
}
