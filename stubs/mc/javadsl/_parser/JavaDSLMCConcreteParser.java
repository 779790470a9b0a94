// Stand-in for the Java language: the block, statement and expression rules of the parsers.
package mc.javadsl._parser;

import java.util.*;

import mc.antlr.RecognitionException;
import mc.grammar.MonticoreParser;
import mc.javadsl._ast.*;
import mc.types._ast.ASTType;
import mc.types._parser.TypesMCConcreteParser;

public abstract class JavaDSLMCConcreteParser extends TypesMCConcreteParser {

  protected static final String[] INFIX = {"||", "&&", "|", "^", "&", "== !=", "< > <= >= instanceof", "<< >> >>>",
      "+ -", "* / %"};

  protected static final List<String> ASSIGNMENTS = List.of("= += -= *= /= %= &= |= ^= <<= >>= >>>=".split(" "));

  public JavaDSLMCConcreteParser(String name) {
    super(name);
  }

  protected boolean isReserved(String word) {
    return word.equals("instanceof");
  }

  protected <T> T closed(T value, String text) throws RecognitionException {
    expect(text);
    return value;
  }

  protected ASTBlockStatement block() throws RecognitionException {
    ASTBlockStatement block = JavaDSLNodeFactory.create(ASTBlockStatement.class);
    expect("{");
    while (!accept("}")) {
      block.getStatements().add(statement());
    }
    return block;
  }

  /**
   * Only blocks, return, if with an optional else, while, local variable declarations and
   * expression statements are recognized. Other Java statements that a Java parser accepts, such
   * as for, do, switch, try, throw, break and continue, are not handled here.
   */
  protected ASTStatement statement() throws RecognitionException {
    if (is("{")) {
      return block();
    }
    if (accept("return")) {
      return closed(new ASTReturnStatement(is(";") ? null : expression()), ";");
    }
    if (is("if") || is("while")) {
      String keyword = next();
      return new ASTControlStatement(keyword, parenthesized(), statement(),
          keyword.equals("if") && accept("else") ? statement() : null);
    }
    int m = mark();
    List<ASTModifier> modifiers = modifiers();
    ASTType type = tryType();
    if (type != null && isIdent(0) && List.of("=", ",", ";").contains(la(1).text)) {
      return declaration(modifiers, type);
    }
    reset(m);
    return closed(new ASTExpressionStatement(expression()), ";");
  }

  protected ASTExpression parenthesized() throws RecognitionException {
    expect("(");
    return closed(expression(), ")");
  }

  protected ASTLocalVariableDeclaration declaration(List<ASTModifier> modifiers, ASTType type)
      throws RecognitionException {
    ASTLocalVariableDeclaration d = new ASTLocalVariableDeclaration(modifiers, type);
    do {
      d.getDeclarators().add(new ASTVariableDeclarator(ident(), accept("=") ? expression() : null));
    } while (accept(","));
    return closed(d, ";");
  }

  protected List<ASTModifier> modifiers() {
    List<ASTModifier> modifiers = new ArrayList<>();
    while (ASTPrimitiveModifier.KEYWORDS.contains(la(0).text)) {
      modifiers.add(new ASTPrimitiveModifier(ASTPrimitiveModifier.KEYWORDS.indexOf(next())));
    }
    return modifiers;
  }

  protected ASTType tryType() {
    try {
      return type();
    } catch (RecognitionException e) {
      return null;
    }
  }

  protected ASTExpression expression() throws RecognitionException {
    ASTExpression left = conditional();
    return ASSIGNMENTS.contains(la(0).text) ? new ASTAssignmentExpression(left, next(), expression()) : left;
  }

  protected ASTExpression conditional() throws RecognitionException {
    ASTExpression condition = infix(0);
    return accept("?") ? new ASTConditionalExpression(condition, closed(expression(), ":"), conditional()) : condition;
  }

  protected ASTExpression infix(int level) throws RecognitionException {
    if (level == INFIX.length) {
      return unary();
    }
    ASTExpression left = infix(level + 1);
    while (List.of(INFIX[level].split(" ")).contains(la(0).text)) {
      left = accept("instanceof") ? new ASTInstanceofExpression(left, type())
          : new ASTInfixExpression(left, next(), infix(level + 1));
    }
    return left;
  }

  protected ASTExpression unary() throws RecognitionException {
    if (List.of("+", "-", "!", "~", "++", "--").contains(la(0).text)) {
      return new ASTUnaryExpression(next(), unary(), false);
    }
    int m = mark();
    if (accept("(")) {
      boolean primitive = isPrimitive(0);
      ASTType type = tryType();
      if (type != null && accept(")")
          && (primitive || isIdent(0) || isLiteral() || is("(") || is("!") || is("~"))) {
        return new ASTCastExpression(type, unary());
      }
      reset(m);
    }
    ASTExpression e = primary();
    while (is("++") || is("--")) {
      e = new ASTUnaryExpression(next(), e, true);
    }
    return e;
  }

  protected boolean isLiteral() {
    return la(0).kind >= MonticoreParser.NUMBER && la(0).kind <= MonticoreParser.STRING;
  }

  protected ASTExpression primary() throws RecognitionException {
    ASTExpression e;
    if (isLiteral() || is("true") || is("false") || is("null")) {
      e = new ASTLiteral(next());
    } else if (accept("new")) {
      e = new ASTClassInstantiation(referenceType(), arguments());
    } else if (is("(")) {
      e = new ASTParenthesizedExpression(parenthesized());
    } else {
      ASTQualifiedName name = JavaDSLNodeFactory.create(ASTQualifiedName.class);
      do {
        name.getParts().add(ident());
      } while (is(".") && isIdent(1) && accept("."));
      e = is("(") ? new ASTMethodInvocation(null, name.getParts(), arguments()) : name;
    }
    while (true) {
      if (accept(".")) {
        String name = ident();
        e = is("(") ? new ASTMethodInvocation(e, new ArrayList<>(List.of(name)), arguments())
            : new ASTFieldAccess(e, name);
      } else if (accept("[")) {
        e = closed(new ASTArrayAccess(e, expression()), "]");
      } else {
        return e;
      }
    }
  }

  protected ASTArguments arguments() throws RecognitionException {
    ASTArguments arguments = JavaDSLNodeFactory.create(ASTArguments.class);
    expect("(");
    if (!accept(")")) {
      do {
        arguments.getExpressions().add(expression());
      } while (accept(","));
      expect(")");
    }
    return arguments;
  }
}
