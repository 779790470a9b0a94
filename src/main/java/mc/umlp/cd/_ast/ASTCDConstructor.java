/*
 * Marks an operation as a constructor; it adds nothing to ASTCDOperation.
 */
package mc.umlp.cd._ast;

public class ASTCDConstructor extends ASTCDOperation {
}
