// Stand-in for the outside framework: a named association between AST node classes.
package mc.ast;

public class MCAssociation {

  protected String name;

  public MCAssociation(String name) {
    this.name = name;
  }
}
