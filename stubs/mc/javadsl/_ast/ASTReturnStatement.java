// Stand-in for the Java language: a return statement; the expression may be null.
package mc.javadsl._ast;

public class ASTReturnStatement extends ASTWithExpression implements ASTStatement {

  public ASTReturnStatement(ASTExpression expression) {
    super(expression);
  }
}
