// Stand-in for the UML/P symbol table: the visibility of a member.
package mc.umlp.ets;

public enum Visibility {
  PUBLIC, PROTECTED, PRIVATE
}
