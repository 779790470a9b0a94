// Stand-in for the outside framework: an association between two AST node classes.
package mc.ast;

public class MCAssociation {

  protected String name;

  protected Class<? extends ASTNode> source;

  protected Class<? extends ASTNode> target;

  public MCAssociation(String name, Class<? extends ASTNode> source, Class<? extends ASTNode> target) {
    this.name = name;
    this.source = source;
    this.target = target;
  }
}
