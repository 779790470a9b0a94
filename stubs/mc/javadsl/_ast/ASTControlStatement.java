// Stand-in for the Java language: an if statement or a while loop, by keyword; the else statement may be null.
package mc.javadsl._ast;

public class ASTControlStatement extends ASTWithExpression implements ASTStatement {

  protected String keyword;
  protected ASTStatement statement, elseStatement;

  public ASTControlStatement(String keyword, ASTExpression condition, ASTStatement statement,
      ASTStatement elseStatement) {
    super(condition);
    this.keyword = keyword;
    this.statement = statement;
    this.elseStatement = elseStatement;
  }

  public String getKeyword() {
    return keyword;
  }

  public ASTStatement getStatement() {
    return statement;
  }

  public ASTStatement getElseStatement() {
    return elseStatement;
  }
}
