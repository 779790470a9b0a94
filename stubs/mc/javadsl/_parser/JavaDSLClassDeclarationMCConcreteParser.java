// Stand-in for the Java language: parses a class declaration with fields and methods.
package mc.javadsl._parser;

import java.io.Reader;
import java.util.*;

import mc.antlr.*;
import mc.grammar.MonticoreParser;
import mc.javadsl._ast.*;
import mc.types._ast.*;

public class JavaDSLClassDeclarationMCConcreteParser extends JavaDSLMCConcreteParser {

  public JavaDSLClassDeclarationMCConcreteParser(String name) {
    super(name);
  }

  public static JavaDSLClassDeclarationMCConcreteParser createSimpleParser(Reader reader) {
    var p = new JavaDSLClassDeclarationMCConcreteParser("classdeclaration");
    new MonticoreParser(null, reader, null).addMCConcreteParser(p);
    p.parser.setStartParser(p.name);
    return p;
  }

  public ASTClassDeclaration parse() throws RecognitionException, TokenStreamException {
    return (ASTClassDeclaration) parser.parse();
  }

  /**
   * Unlike a Java parser, this accepts no type parameters, implements clause, constructors,
   * initializer blocks or nested types, and it reads the class name without keeping it.
   */
  public ASTClassDeclaration parseRule() throws RecognitionException {
    modifiers();
    expect("class");
    ident();
    ASTClassDeclaration c = new ASTClassDeclaration(accept("extends") ? referenceType() : null);
    expect("{");
    while (!accept("}")) {
      c.getMemberDeclarations().add(member());
    }
    return c;
  }

  protected ASTMemberDeclaration member() throws RecognitionException {
    List<ASTModifier> modifiers = modifiers();
    ASTReturnType type = returnType();
    if (type instanceof ASTType t && !isAt(1, "(")) {
      return new ASTFieldDeclaration(declaration(modifiers, t));
    }
    ASTMethodDeclaration method = new ASTMethodDeclaration(modifiers, type, ident());
    expect("(");
    if (!accept(")")) {
      do {
        method.getParameters().add(new ASTFormalParameter(type(), ident()));
      } while (accept(","));
      expect(")");
    }
    method.setBlock(accept(";") ? null : block());
    return method;
  }
}
