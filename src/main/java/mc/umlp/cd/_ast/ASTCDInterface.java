/*
 * Marks a type as an interface; the parser puts its extends list into getInterfaces, not
 * getSuperclasses.
 */
package mc.umlp.cd._ast;

public class ASTCDInterface extends ASTCDType {
}
