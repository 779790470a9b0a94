package mc.umlp.cd._ast;

/**
 * An interface; its extended interfaces are held as interfaces.
 */
public class ASTCDInterface extends ASTCDType {
}
