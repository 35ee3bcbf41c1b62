/*
 * Builds a fixed, in-memory catalogue of Categoria definitions keyed by int codes, and answers
 * lookups by code. The constructor resets a private list and then fills it in one long fixed
 * sequence, one entry per CAT_ constant. Each entry gets a hard-coded acronym, a description read
 * from Android string resources through the supplied Context, a hard-coded short label, a
 * reference value, eighteen positional ints, two permission flags and four target flags.
 * getCategoria scans that list from the start. The two static predicates classify a code without
 * needing an instance.
 */
package com.bravoria.actadigital.controllers;

import android.content.Context;

import com.bravoria.actadigital.R;
import com.bravoria.actadigital.models.Categoria;

import java.util.ArrayList;

/**
 * Each instance builds and owns its own list, so two controllers created with different Context
 * objects hold separate Categoria objects, and their descriptions may differ. The codes, acronyms,
 * short labels, reference values and flags are the same in both.
 */
public class TipoCategoriaController {
    /**
     * No Categoria is constructed with this code. It appears only as a reference value, set on the
     * CAT_INFGEN entry and tested in isEventoInforme. For that reason
     * getCategoria(EVENT_GROUP_INFORMES) finds no entry and returns null.
     */
    public static final int EVENT_GROUP_INFORMES = 521;

    /**
     * Codes are plain ints rather than an enum, so any int can reach getCategoria, and values with
     * no entry, such as 0 or 521, come back as null. Declaration order here does not match
     * insertion order: CAT_INIPER is declared before CAT_INIPAR but added after it.
     */
    public static final int CAT_INIPER = 121;
    public static final int CAT_INIPAR = 122;
    public static final int CAT_FINPER = 116;
    public static final int CAT_FINPAR = 123;
    public static final int CAT_IN = 112;
    public static final int CAT_SIGPOS = 522;
    public static final int CAT_OUT = 115;
    public static final int CAT_TM = 113;
    public static final int CAT_TMTV = 118;
    public static final int CAT_TP = 102;
    public static final int CAT_TR = 105;
    public static final int CAT_IR = 405;
    public static final int CAT_CTAQ = 117;
    public static final int CAT_MA = 100;
    public static final int CAT_RO = 101;
    public static final int CAT_RD = 104;
    public static final int CAT_AS = 107;
    public static final int CAT_REC = 103;
    public static final int CAT_PER = 106;
    public static final int CAT_VIOL = 530;
    /**
     * CAT_DTL through CAT_PF take the codes 92 to 99, the lowest in the table. Their numbers do
     * not follow declaration order: CAT_FTL is 96, between CAT_PD at 95 and CAT_F2 at 97. Nothing
     * in this class depends on numeric ranges, because every test compares codes one at a time
     * with ==.
     */
    public static final int CAT_DTL = 92;
    public static final int CAT_D2 = 93;
    public static final int CAT_D3 = 94;
    public static final int CAT_PD = 95;
    public static final int CAT_F2 = 97;
    public static final int CAT_F3 = 98;
    public static final int CAT_MF = 533;
    public static final int CAT_PF = 99;
    public static final int CAT_FTL = 96;
    /**
     * CAT_PNTL at 159 and CAT_P1 to CAT_UI at 160 to 169 form one contiguous run of codes. The
     * entries built for them use the same reference value and the same first target flag.
     */
    public static final int CAT_P1 = 160;
    public static final int CAT_P2 = 161;
    public static final int CAT_P3 = 162;
    public static final int CAT_PC = 163;
    public static final int CAT_PI = 164;
    public static final int CAT_PNTL = 159;
    public static final int CAT_U1 = 165;
    public static final int CAT_U2 = 166;
    public static final int CAT_U3 = 167;
    public static final int CAT_UC = 168;
    public static final int CAT_UI = 169;
    public static final int CAT_AT = 109;
    /**
     * The CAT_D codes are split into two ranges: the plain code and CAT_DI sit at 170 and 171, the
     * 1TL to NTL variants at 548 to 551, and CAT_D_COMP at 563. A range check on codes would
     * therefore not capture the group. The static predicates below list codes or compare reference
     * values instead.
     */
    public static final int CAT_D = 170;
    public static final int CAT_D_1TL = 548;
    public static final int CAT_D_2TL = 549;
    public static final int CAT_D_3TL = 550;
    public static final int CAT_D_NTL = 551;
    public static final int CAT_DI = 171;
    public static final int CAT_D_COMP = 563;
    public static final int CAT_TECN = 172;
    public static final int CAT_TECN_1TL = 537;
    public static final int CAT_TECN_2TL = 538;
    public static final int CAT_TECN_3TL = 539;
    public static final int CAT_TC = 173;
    public static final int CAT_TI = 174;
    public static final int CAT_F = 175;
    public static final int CAT_F_1TL = 552;
    public static final int CAT_F_2TL = 553;
    public static final int CAT_F_3TL = 554;
    public static final int CAT_F_COMP = 555;
    public static final int CAT_F_NTL = 556;
    public static final int CAT_C = 176;
    public static final int CAT_C_1TL = 540;
    public static final int CAT_C_2TL = 541;
    public static final int CAT_C_3TL = 542;
    public static final int CAT_C_COMP = 543;
    public static final int CAT_B = 177;
    public static final int CAT_B_1TL = 544;
    public static final int CAT_B_2TL = 545;
    public static final int CAT_B_3TL = 546;
    public static final int CAT_B_COMP = 547;
    /**
     * CAT_B_NO_1TL to CAT_B_NO_COMP use 559 to 562, and CAT_B_NO_NTL uses 564, which skips 563
     * because CAT_D_COMP already uses it. Each code passed to new Categoria in this class is
     * distinct.
     */
    public static final int CAT_B_NO_1TL = 559;
    public static final int CAT_B_NO_2TL = 560;
    public static final int CAT_B_NO_3TL = 561;
    public static final int CAT_B_NO_COMP = 562;
    public static final int CAT_B_NO_NTL = 564;
    /**
     * CAT_GD is added with reference 531, like the foul codes around it. It is the only entry with
     * that reference whose eighteen values are all zero.
     */
    public static final int CAT_GD = 200;
    /**
     * CAT_INFGEN is the only entry whose reference is EVENT_GROUP_INFORMES. For entries built
     * here, both tests in isEventoInforme therefore pick out the same single code.
     */
    public static final int CAT_INFGEN = 535;

    /**
     * All four of these codes are added with both permission flags false, reference -1, all-zero
     * values and only the second target flag set. The SI and NO members of each pair also share a
     * short label, so only the code and the description resource tell them apart.
     */
    public static final int CAT_EL_SI = 591;
    public static final int CAT_EL_NO = 592;
    public static final int CAT_EV_SI = 593;
    public static final int CAT_EV_NO = 594;

    /**
     * The twelve codes from here to CAT_FIRAL are exactly the set isEventoFirma accepts, and each
     * is added with reference 523. A new code of this kind needs an entry in CrearEventosDefinidos
     * and a clause in isEventoFirma, or the predicate will return false for it.
     */
    public static final int CAT_FIRE = 513;
    public static final int CAT_FIRA1 = 514;
    public static final int CAT_FIRA = 515;
    public static final int CAT_FIRDC = 536;
    public static final int CAT_FIRCOM = 516;
    public static final int CAT_FIRAN = 517;
    public static final int CAT_FIRAY = 558;
    public static final int CAT_FIRCR = 518;
    public static final int CAT_FIR24 = 519;
    public static final int CAT_FIR = 520;
    public static final int CAT_FIRCP = 526;
    public static final int CAT_FIRAL = 557;

    /**
     * CAT_SUS gets both permission flags false, like CAT_INIPAR, CAT_INIPER and CAT_FINPER, and
     * unlike CAT_FINPAR, whose pair is false, true.
     */
    public static final int CAT_SUS = 590;
    /**
     * CAT_3x3_D1 and CAT_3x3_F1 carry the same eighteen values, reference 524 and target flags as
     * CAT_DTL and CAT_FTL respectively. Anything reading only those fields cannot tell the pairs
     * apart; only the code does.
     */
    public static final int CAT_3x3_D1 = 180;
    public static final int CAT_3x3_F1 = 181;

    /**
     * These are declared 184, 183, 182 but added in ascending order: CAT_3x3_F_PT (182) first,
     * then CAT_3x3_F_U, then CAT_3x3_F_D.
     */
    public static final int CAT_3x3_F_D = 184;
    public static final int CAT_3x3_F_U = 183;
    public static final int CAT_3x3_F_PT = 182;

    /**
     * CAT_FR is declared last but added early, right after CAT_CTAQ, among the entries with
     * reference -1.
     */
    public static final int CAT_FR = 110;

    /**
     * Assigned only by Clear, filled only by CrearEventosDefinidos and read only by getCategoria.
     * No method here returns the list itself, so insertion order affects only how many entries
     * getCategoria compares before it finds a match.
     */
    private ArrayList<Categoria> _tiposCategoria;

    /**
     * Needs a non-null Context, because every description is fetched with context.getString during
     * construction; a null context ends the constructor with a NullPointerException. Clear must
     * run before CrearEventosDefinidos so the list exists before the first add. Each construction
     * repeats the whole build and allocates a fresh Categoria for every code.
     */
    public TipoCategoriaController(Context context){
        Clear();
        CrearEventosDefinidos(context);
    }

    /**
     * Assigns a new empty ArrayList rather than emptying an existing one. Since only the
     * constructor calls it, its effect is the initial allocation; without it, the first add in
     * CrearEventosDefinidos would dereference a null field.
     */
    private void Clear(){
        _tiposCategoria = new ArrayList<Categoria>();
    }

    /**
     * Reuses one local variable, but each block creates a new Categoria, configures it fully and
     * adds it before the variable is reassigned, so no two entries share an object. If the add at
     * the end of a block is dropped, that code vanishes from lookups and getCategoria returns null
     * for it.
     */
    private void CrearEventosDefinidos(Context context) {
        Categoria categoria;
        //Definir tipos de eventos que se pueden registrar

        // PARTIDO
        // INICIO DE PERIODO/PARTIDO

        categoria = new Categoria(CAT_INIPAR);
        // Acronyms are hard-coded, not localized, and all acronyms in the table are different from
        // each other. Short labels are not all unique: Ent.Loc, Ent.Vis and D each appear twice.
        categoria.setAcronimo("INIPAR");
        // getString is called only here, during construction, so the text reflects the Context's
        // resources at that moment. Nothing in this class fetches it again later.
        categoria.setDescripcion(context.getString(R.string.categoria_inicio_partido));
        categoria.setDescripcionCorta("In.Part");
        // -1 is the reference value for the 23 entries that do not use 524, 525, 531, 523 or
        // EVENT_GROUP_INFORMES. Among those reference values, only EVENT_GROUP_INFORMES has a
        // named constant.
        categoria.setcategoriaReferencia(-1);
        // Eighteen positional ints of one type, so a value placed one position off compiles
        // without complaint but lands in the wrong slot. Counting from one, shot rows use slots 1
        // to 6 and 11, foul rows use 12 and 13, and most other rows set a single slot. This row,
        // like every row with reference -1 except the single-slot ones and CAT_CTAQ, is all zeros.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        // Both flags false, as for CAT_INIPER, CAT_FINPER, CAT_SUS and the four CAT_EL_ and
        // CAT_EV_ entries. CAT_FINPAR is the only entry with false, true; every other entry passes
        // true, true.
        categoria.setPermisos(false, false);
        // Four positional booleans, all false here. The same combination is used by the other
        // three period entries, CAT_TMTV, CAT_IR, CAT_SUS, and eight of the twelve CAT_FIR
        // entries: all except CAT_FIRE, CAT_FIR, CAT_FIRCP and CAT_FIRAL.
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        // Entries are appended in source order, so this becomes index 0. getCategoria(CAT_INIPAR)
        // therefore returns after a single comparison.
        _tiposCategoria.add(categoria);

        // Added second, although its constant is declared before CAT_INIPAR. Apart from its code
        // and texts, it is identical to the CAT_INIPAR block.
        categoria = new Categoria(CAT_INIPER);
        categoria.setAcronimo("INIPER");
        categoria.setDescripcion(context.getString(R.string.categoria_inicio_periodo));
        categoria.setDescripcionCorta("In.Per");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        //FIN DE PERIODO/PARTIDO

        categoria = new Categoria(CAT_FINPER);
        // CAT_FINPER matches CAT_INIPER field for field apart from code and texts, including the
        // false, false permission pair.
        categoria.setAcronimo("FINPER");
        categoria.setDescripcion(context.getString(R.string.categoria_fin_periodo));
        categoria.setDescripcionCorta("Fin.Per");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // Besides its texts, CAT_FINPAR differs from CAT_FINPER in a single field: the permission
        // pair set below.
        categoria = new Categoria(CAT_FINPAR);
        categoria.setAcronimo("FINPAR");
        categoria.setDescripcion(context.getString(R.string.categoria_fin_partido));
        categoria.setDescripcionCorta("Fin.Part");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );

        // The only false, true permission pair in the table, so changing it here affects this one
        // entry only.
        categoria.setPermisos(false, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // ENTRADA EN PISTA

        categoria = new Categoria(CAT_IN);
        // CAT_IN and CAT_OUT are configured identically apart from code and texts: reference -1,
        // all-zero values, both permissions true, and only the first target flag set.
        categoria.setAcronimo("IN");
        categoria.setDescripcion(context.getString(R.string.categoria_entra_pista));
        categoria.setDescripcionCorta("Entra");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // Only the first target flag true. This is the combination used by every reference-524
        // entry and by most of the single-slot entries with reference -1.
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // SIGUIENTE POSSESION

        categoria = new Categoria(CAT_SIGPOS);
        // CAT_SIGPOS shares reference -1, all-zero values and full permissions with CAT_IN. It
        // sets the second target flag instead of the first, the same combination CAT_TM uses.
        categoria.setAcronimo("SIGPOS");
        categoria.setDescripcion(context.getString(R.string.categoria_siguiente_posesion));
        categoria.setDescripcionCorta("Sig.Pos");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // SUSTITUCION

        categoria = new Categoria(CAT_OUT);
        // Same configuration as CAT_IN above. Only the code, acronym, description resource and
        // short label differ.
        categoria.setAcronimo("OUT");
        categoria.setDescripcion(context.getString(R.string.categoria_sale_pista));
        categoria.setDescripcionCorta("Sale");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // TIEMPO MUERTO

        categoria = new Categoria(CAT_TM);
        // CAT_TM, CAT_TMTV and CAT_IR all have reference -1, all-zero values and full permissions.
        // Only CAT_TM sets a target flag, the second one; the other two set none.
        categoria.setAcronimo("TM");
        categoria.setDescripcion(context.getString(R.string.categoria_tiempo_muerto));
        categoria.setDescripcionCorta("TM");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        //Tiempo muerto de TV

        categoria = new Categoria(CAT_TMTV);
        // CAT_TMTV is identical to CAT_IR below in every field except code and texts.
        categoria.setAcronimo("TMTV");
        categoria.setDescripcion(context.getString(R.string.categoria_tiempo_television));
        categoria.setDescripcionCorta("TM TV");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        //Tiempo muerto de IR

        categoria = new Categoria(CAT_IR);
        // Code 405 is the only code in the 400s; every other code is below 201 or between 513 and
        // 594.
        categoria.setAcronimo("IR");
        categoria.setDescripcion(context.getString(R.string.categoria_tiempo_instant_replay));
        categoria.setDescripcionCorta("TM IR");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // ASISTENCIA

        categoria = new Categoria(CAT_AS);
        // First of the single-slot rows with reference -1: a 1 in slot 15, zeros everywhere else,
        // and only the first target flag set.
        categoria.setAcronimo("AS");
        categoria.setDescripcion(context.getString(R.string.categoria_asistencia));
        categoria.setDescripcionCorta("As");
        categoria.setcategoriaReferencia(-1);
        // Slot 15 is set by this entry and by no other in the table.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // TAPON

        categoria = new Categoria(CAT_TP);
        // CAT_AS, CAT_TP and CAT_TR differ only in which slot carries their single 1: slots 15, 16
        // and 17 respectively. All three share targets, permissions and reference.
        categoria.setAcronimo("TP");
        categoria.setDescripcion(context.getString(R.string.categoria_tapon));
        categoria.setDescripcionCorta("Tap");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // TAPON RECIBIDO

        categoria = new Categoria(CAT_TR);
        // No other entry sets slot 17.
        categoria.setAcronimo("TR");
        categoria.setDescripcion(context.getString(R.string.categoria_tapon_recibido));
        categoria.setDescripcionCorta("Tap Rec");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CONTRAATAQUE

        categoria = new Categoria(CAT_CTAQ);
        // The reference stays -1, even though the first seventeen values match those of CAT_D2,
        // CAT_MA and CAT_PD, which use 524.
        categoria.setAcronimo("CTAQ");
        categoria.setDescripcion(context.getString(R.string.categoria_contraataque));
        categoria.setDescripcionCorta("Contr");
        categoria.setcategoriaReferencia(-1);
        // Slot 18 is 1 here and in no other row. Slots 2, 5 and 11 hold 1, 1 and 2, so the row is
        // exactly CAT_D2's row with slot 18 added.
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                2,
                0,
                0,
                0,
                0,
                0,
                0,
                1
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // FALTA RECIBIDA

        categoria = new Categoria(CAT_FR);
        // CAT_FR sets slot 14 only, and no other row uses slot 14.
        categoria.setAcronimo("FR");
        categoria.setDescripcion(context.getString(R.string.categoria_falta_recibida));
        categoria.setDescripcionCorta("Fal Rec");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);

        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // PERDIDA

        categoria = new Categoria(CAT_PER);
        // CAT_PER and CAT_VIOL both put their single 1 in slot 9. They differ in targets: CAT_PER
        // sets the first two target flags, while CAT_VIOL sets only the first.
        categoria.setAcronimo("PER");
        categoria.setDescripcion(context.getString(R.string.categoria_perdida));
        categoria.setDescripcionCorta("Perd");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // The first and second target flags are both true, a pair also used by CAT_REC, CAT_RO and
        // CAT_RD and by no other entry.
        categoria.setTarget(
                true,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // RECUPERACION

        categoria = new Categoria(CAT_REC);
        // CAT_REC sets slot 10 only. Its targets and permissions match those of CAT_PER.
        categoria.setAcronimo("REC");
        categoria.setDescripcion(context.getString(R.string.categoria_recuperacion));
        categoria.setDescripcionCorta("Rec");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // VIOLACION

        categoria = new Categoria(CAT_VIOL);
        // Same eighteen values as CAT_PER, so a reader of those values alone cannot tell the two
        // codes apart. Only the code, texts and target flags differ.
        categoria.setAcronimo("VIOL");
        categoria.setDescripcion(context.getString(R.string.categoria_violacion));
        categoria.setDescripcionCorta("Viol");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // TIROS

        categoria = new Categoria(CAT_DTL);
        // Reference-524 rows come in two shapes. CAT_DTL, CAT_D2, CAT_MA, CAT_PD, CAT_D3 and
        // CAT_3x3_D1 set one of slots 1 to 3, the slot three positions later, and slot 11.
        // CAT_FTL, CAT_F2, CAT_MF, CAT_PF, CAT_F3 and CAT_3x3_F1 set only one of slots 1 to 3.
        categoria.setAcronimo("DTL");
        categoria.setDescripcion(context.getString(R.string.categoria_canasta_de_tl));
        categoria.setDescripcionCorta("TL");
        // 524 is a bare literal shared by twelve entries. Changing it in one block moves only that
        // entry out of the group.
        categoria.setcategoriaReferencia(524);
        // Slots 1, 4 and 11 are each 1. In every reference-524 row of the first shape, slot 11
        // equals the index of the slot set among 1 to 3: 1 here, 2 for CAT_D2 and 3 for CAT_D3.
        categoria.setDatosEstadisticos(
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CAT_D2, CAT_MA and CAT_PD carry identical values, targets, permissions and reference.
        // Only their codes and texts differ, so getCategoria is the way to tell them apart.
        categoria = new Categoria(CAT_D2);
        categoria.setAcronimo("D2");
        categoria.setDescripcion(context.getString(R.string.categoria_canasta_de_2));
        categoria.setDescripcionCorta("2pt");
        categoria.setcategoriaReferencia(524);
        // Slots 2 and 5 are 1, and slot 11 is 2. Compare CAT_F2 below, which keeps slot 2 and
        // drops the other two.
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                2,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // Same row as CAT_D2; its counterpart of the second shape is CAT_MF, which keeps only slot
        // 2.
        categoria = new Categoria(CAT_MA);
        categoria.setAcronimo("MA");
        categoria.setDescripcion(context.getString(R.string.categoria_mate));
        categoria.setDescripcionCorta("Mate");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                2,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // Same row as CAT_D2 and CAT_MA; its counterpart of the second shape is CAT_PF.
        categoria = new Categoria(CAT_PD);
        categoria.setAcronimo("PD");
        categoria.setDescripcion(context.getString(R.string.categoria_palmeo_dentro));
        categoria.setDescripcionCorta("Palm");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                2,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // The first-shape pattern moved one slot further: slots 3 and 6 are 1, and slot 11 is 3.
        categoria = new Categoria(CAT_D3);
        categoria.setAcronimo("D3");
        categoria.setDescripcion(context.getString(R.string.categoria_canasta_de_3));
        categoria.setDescripcionCorta("3pt");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                0,
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                3,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // Only slot 1 is set, which is CAT_DTL's row without slots 4 and 11. CAT_3x3_F1 uses the
        // same row.
        categoria = new Categoria(CAT_FTL);
        categoria.setAcronimo("FTL");
        categoria.setDescripcion(context.getString(R.string.categoria_intento_fallado_de_tl));
        categoria.setDescripcionCorta("Int TL");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CAT_F2, CAT_MF and CAT_PF share this row, with slot 2 alone set.
        categoria = new Categoria(CAT_F2);
        categoria.setAcronimo("F2");
        categoria.setDescripcion(context.getString(R.string.categoria_intento_fallado_de_2));
        categoria.setDescripcionCorta("Int 2pt");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CAT_MF relates to CAT_MA the way CAT_F2 relates to CAT_D2: the same slot 2, without
        // slots 5 and 11.
        categoria = new Categoria(CAT_MF);
        categoria.setAcronimo("MF");
        categoria.setDescripcion(context.getString(R.string.categoria_mate_fuera));
        categoria.setDescripcionCorta("Int Mat");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CAT_PF is CAT_PD's row without slots 5 and 11, matching CAT_F2 and CAT_MF exactly.
        categoria = new Categoria(CAT_PF);
        categoria.setAcronimo("PF");
        categoria.setDescripcion(context.getString(R.string.categoria_palmeo_fuera));
        categoria.setDescripcionCorta("Int Palm");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // Slot 3 alone is set, which is CAT_D3's row without slots 6 and 11.
        categoria = new Categoria(CAT_F3);
        categoria.setAcronimo("F3");
        categoria.setDescripcion(context.getString(R.string.categoria_intento_fallado_de_3));
        categoria.setDescripcionCorta("Int 3");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // REBOTE OFFENSIVO Y DEFENSIVO

        categoria = new Categoria(CAT_RO);
        // Reference 525 is used by exactly two entries, this one and CAT_RD.
        categoria.setAcronimo("RO");
        categoria.setDescripcion(context.getString(R.string.categoria_rebote_ofensivo));
        categoria.setDescripcionCorta("Reb O");
        categoria.setcategoriaReferencia(525);
        // Slot 8 is set here. CAT_RD sets slot 7 instead, and neither slot is used by any other
        // row.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        // CAT_RD matches CAT_RO in reference, permissions and targets; the only non-text
        // difference is the slot holding the 1.
        categoria = new Categoria(CAT_RD);
        categoria.setAcronimo("RD");
        categoria.setDescripcion(context.getString(R.string.categoria_rebote_defensivo));
        categoria.setDescripcionCorta("Reb D");
        categoria.setcategoriaReferencia(525);

        // Slot 7 is the single 1, one position before CAT_RO's slot 8.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                true,
                false,
                false
        );

        _tiposCategoria.add(categoria);

        // FALTAS PERSONALES

        categoria = new Categoria(CAT_P1);
        // Opens the long run of entries with reference 531. Every one of them except CAT_GD sets
        // slot 12 to 1, and every one of them sets the fourth target flag, which is true for no
        // entry outside reference 531.
        categoria.setAcronimo("P1");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_1tl));
        categoria.setDescripcionCorta("P 1TL");
        // 531 is a bare literal repeated in every block of this run. A block typed with a
        // different number drops out of the group without any error.
        categoria.setcategoriaReferencia(531);
        // Slots 12 and 13 are both 1. Across reference 531, slot 13 holds 1, 0 or 2. That value,
        // together with the target flags, is what separates the groups in this run.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // First and fourth target flags set. The CAT_D and CAT_F groups add the third flag, while
        // the CAT_C, CAT_B and CAT_B_NO groups drop the first.
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // CAT_P1, CAT_P2, CAT_P3, CAT_PC and CAT_PNTL are identical apart from codes and texts.
        categoria = new Categoria(CAT_P2);
        categoria.setAcronimo("P2");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_2tl));
        categoria.setDescripcionCorta("P 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_P3);
        categoria.setAcronimo("P3");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_3tl));
        categoria.setDescripcionCorta("P 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_PC);
        categoria.setAcronimo("PC");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_tl_comp));
        categoria.setDescripcionCorta("P Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // Unlike its neighbours, CAT_PI leaves slot 13 at 0. CAT_UI, CAT_DI and CAT_TI do the same
        // within their groups.
        categoria = new Categoria(CAT_PI);
        categoria.setAcronimo("PI");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_no_feq));
        categoria.setDescripcionCorta("P NoEq");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // Back to slot 13 at 1. Its code, 159, sits just below CAT_P1's 160.
        categoria = new Categoria(CAT_PNTL);
        categoria.setAcronimo("PNTL");
        categoria.setDescripcion(context.getString(R.string.categoria_personal_no_tl));
        categoria.setDescripcionCorta("P 0TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // ANTIDEPORTIVAS

        categoria = new Categoria(CAT_U1);
        // The CAT_U group copies the CAT_P group field for field, including the 0 in slot 13 for
        // its NoEq member, CAT_UI.
        categoria.setAcronimo("U1");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_1tl));
        categoria.setDescripcionCorta("U 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_U2);
        categoria.setAcronimo("U2");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_2tl));
        categoria.setDescripcionCorta("U 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_U3);
        categoria.setAcronimo("U3");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_3tl));
        categoria.setDescripcionCorta("U 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_UC);
        categoria.setAcronimo("UC");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_tl_comp));
        categoria.setDescripcionCorta("U Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // Slot 13 is 0, mirroring CAT_PI.
        categoria = new Categoria(CAT_UI);
        categoria.setAcronimo("UI");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_no_feq));
        categoria.setDescripcionCorta("U NoEq");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // FALTAS DE ATAQUE

        categoria = new Categoria(CAT_AT);
        // Same values, targets, permissions and reference as CAT_P1; only the code and texts
        // differ.
        categoria.setAcronimo("AT");
        categoria.setDescripcion(context.getString(R.string.categoria_falta_ataque));
        categoria.setDescripcionCorta("P Atq");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // FALTAS DESCALIFICANTES

        categoria = new Categoria(CAT_D);
        // The CAT_D group sets targets true, false, true, true, adding the third flag to the CAT_P
        // pattern. CAT_3x3_F_D later does not set that third flag.
        categoria.setAcronimo("D");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif));
        categoria.setDescripcionCorta("D");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // Every CAT_D variant, CAT_DI included, repeats this target set; CAT_F and CAT_GD use it
        // as well.
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_D_1TL);
        categoria.setAcronimo("D1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_1tl));
        categoria.setDescripcionCorta("D 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_D_2TL);
        categoria.setAcronimo("D2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_2tl));
        categoria.setDescripcionCorta("D 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_D_3TL);
        categoria.setAcronimo("D3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_3tl));
        categoria.setDescripcionCorta("D 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_D_NTL);
        categoria.setAcronimo("DNTL");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_no_tl));
        categoria.setDescripcionCorta("D 0TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // CAT_DI keeps the CAT_D targets but leaves slot 13 at 0.
        categoria = new Categoria(CAT_DI);
        categoria.setAcronimo("DI");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_no_feq));
        categoria.setDescripcionCorta("D NoEq");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // Acronym DC, code 563. In values and targets it matches CAT_D and its TL variants.
        categoria = new Categoria(CAT_D_COMP);
        categoria.setAcronimo("DC");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_comp));
        categoria.setDescripcionCorta("D Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // FALTAS TECNICAS

        categoria = new Categoria(CAT_TECN);
        // The CAT_TECN group returns to targets true, false, false, true, like CAT_P and CAT_U.
        // Only CAT_TI in this group leaves slot 13 at 0.
        categoria.setAcronimo("TECN");
        categoria.setDescripcion(context.getString(R.string.categoria_tecnica));
        categoria.setDescripcionCorta("T");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // No third flag here, unlike the CAT_D group just above; the two groups differ in no other
        // non-text field.
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_TECN_1TL);
        categoria.setAcronimo("T1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tecnica_1tl));
        categoria.setDescripcionCorta("T 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_TECN_2TL);
        categoria.setAcronimo("T2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tecnica_2tl));
        categoria.setDescripcionCorta("T 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_TECN_3TL);
        categoria.setAcronimo("T3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tecnica_3tl));
        categoria.setDescripcionCorta("T 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_TC);
        categoria.setAcronimo("TC");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_compen));
        categoria.setDescripcionCorta("T Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // Slot 13 is 0, in line with CAT_PI, CAT_UI and CAT_DI.
        categoria = new Categoria(CAT_TI);
        categoria.setAcronimo("TI");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_no_feq));
        categoria.setDescripcionCorta("T NoEq");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        // FALTAS ALTERCADOS

        categoria = new Categoria(CAT_F);
        // Every entry in the CAT_F group leaves slot 13 at 0 and uses the CAT_D targets true,
        // false, true, true. In values the whole group matches CAT_PI, but the targets differ.
        categoria.setAcronimo("F");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado));
        categoria.setDescripcionCorta("F");
        categoria.setcategoriaReferencia(531);
        // Slot 12 is the only 1, the same row used by the CAT_C, CAT_B and CAT_B_NO groups below.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // Same target set as the CAT_D group, so within reference 531 the CAT_F entries differ
        // from CAT_D entries only in slot 13.
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_F_1TL);
        categoria.setAcronimo("F1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado_1tl));
        categoria.setDescripcionCorta("F 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_F_2TL);
        categoria.setAcronimo("F2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado_2tl));
        categoria.setDescripcionCorta("F 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_F_3TL);
        categoria.setAcronimo("F3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado_3tl));
        categoria.setDescripcionCorta("F 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_F_COMP);
        categoria.setAcronimo("FCOMP");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado_tl_comp));
        categoria.setDescripcionCorta("F Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_F_NTL);
        categoria.setAcronimo("FNTL");
        categoria.setDescripcion(context.getString(R.string.categoria_altercado_no_tl));
        categoria.setDescripcionCorta("F 0TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // FALTAS DE ENTRENADORES Y BANQUILLO

        categoria = new Categoria(CAT_C);
        // From here through CAT_B_NO_NTL, targets are false, false, true, true and slot 13 stays
        // 0. Apart from CAT_3x3_F_PT, these are the only reference-531 entries without the first
        // target flag.
        categoria.setAcronimo("C");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_coach));
        categoria.setDescripcionCorta("C");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // The first flag is false here, while the third and fourth are true, and no CAT_C or CAT_B
        // entry departs from this combination.
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_C_1TL);
        categoria.setAcronimo("C1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_coach_1tl));
        categoria.setDescripcionCorta("C 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_C_2TL);
        categoria.setAcronimo("C2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_coach_2tl));
        categoria.setDescripcionCorta("C 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_C_3TL);
        categoria.setAcronimo("C3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_coach_3tl));
        categoria.setDescripcionCorta("C 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_C_COMP);
        categoria.setAcronimo("CCOMP");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_coach_tl_comp));
        categoria.setDescripcionCorta("C Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // The CAT_B group has the same values, targets, permissions and reference as the CAT_C
        // group; only codes and texts differ.
        categoria = new Categoria(CAT_B);
        categoria.setAcronimo("B");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq));
        categoria.setDescripcionCorta("B");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_1TL);
        categoria.setAcronimo("B1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_1tl));
        categoria.setDescripcionCorta("B 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_2TL);
        categoria.setAcronimo("B2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_2tl));
        categoria.setDescripcionCorta("B 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_3TL);
        categoria.setAcronimo("B3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_3tl));
        categoria.setDescripcionCorta("B 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_COMP);
        categoria.setAcronimo("BCOMP");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_tl_comp));
        categoria.setDescripcionCorta("B Comp");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // The NO variants of the bench foul count and target exactly like the plain ones, so only
        // the tipo and the texts distinguish them.
        categoria = new Categoria(CAT_B_NO_1TL);
        categoria.setAcronimo("BNO1TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_no_1tl));
        categoria.setDescripcionCorta("B NO 1TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_NO_2TL);
        categoria.setAcronimo("BNO2TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_no_2tl));
        categoria.setDescripcionCorta("B NO 2TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_NO_3TL);
        categoria.setAcronimo("BNO3TL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_no_3tl));
        categoria.setDescripcionCorta("B NO 3TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_NO_COMP);
        categoria.setAcronimo("BNOCOMP");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_no_tl_comp));
        categoria.setDescripcionCorta("B NO COMP");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_B_NO_NTL);
        categoria.setAcronimo("BNONTL");
        categoria.setDescripcion(context.getString(R.string.categoria_tec_banq_no_no_tl));
        categoria.setDescripcionCorta("B NO 0TL");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        // The last of the reference-531 entries. All eighteen values are zero, so it places a
        // value in no slot, while it still sets the fourth target flag like the rest of its group.
        categoria = new Categoria(CAT_GD);
        categoria.setAcronimo("GD");
        categoria.setDescripcion(context.getString(R.string.categoria_descalificante_partido));
        categoria.setDescripcionCorta("GD");
        categoria.setcategoriaReferencia(531);
        // Unlike every other reference-531 row, slot 12 is 0 here.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // True, false, true, true is the CAT_D target set, and CAT_GD shares it.
        categoria.setTarget(
                true,
                false,
                true,
                true
        );
        _tiposCategoria.add(categoria);

        //Eventos genéricos

        categoria = new Categoria(CAT_INFGEN);
        // CAT_INFGEN is the only entry whose reference is written with a named constant instead of
        // a literal.
        categoria.setAcronimo("INFGEN");
        categoria.setDescripcion(context.getString(R.string.categoria_informe_generico));
        categoria.setDescripcionCorta("Inf Gen");
        // This value lets isEventoInforme accept the entry through its second test as well as
        // through the first.
        categoria.setcategoriaReferencia(EVENT_GROUP_INFORMES);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        // First and third target flags set, the same pair CAT_FIR uses below.
        categoria.setTarget(
                true,
                false,
                true,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRE);
        // The twelve reference-523 entries all have zero values and full permissions and differ
        // only in targets. CAT_FIRE and CAT_FIRAL set the third flag, CAT_FIR sets the first and
        // third, CAT_FIRCP sets the first, and the other eight set none.
        categoria.setAcronimo("FIRE");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_entrenador));
        categoria.setDescripcionCorta("Firm Ent");
        // 523 is a literal with no named constant. isEventoFirma does not test it and matches by
        // code instead.
        categoria.setcategoriaReferencia(523);

        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                false
        );
        _tiposCategoria.add(categoria);

        // No target flags, like the other reference-523 entries up to CAT_FIR24.
        categoria = new Categoria(CAT_FIRA1);
        categoria.setAcronimo("FIRA1");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_arbitro_principal));
        categoria.setDescripcionCorta("Firm ArbP");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRA);
        categoria.setAcronimo("FIRA");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_arbitro));
        categoria.setDescripcionCorta("Firm Arb");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRDC);
        categoria.setAcronimo("FIRDC");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_delegado_campo));
        categoria.setDescripcionCorta("Firm DC");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRCOM);
        categoria.setAcronimo("FIRCOM");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_comisario));
        categoria.setDescripcionCorta("Firm Com");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRAN);
        categoria.setAcronimo("FIRAN");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_anotador));
        categoria.setDescripcionCorta("Firm Anot");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRAY);
        categoria.setAcronimo("FIRAY");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_ayudante_anotador));
        categoria.setDescripcionCorta("Firm Ay Anot");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRCR);
        categoria.setAcronimo("FIRCR");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_cronometrador));
        categoria.setDescripcionCorta("Firm Cron");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIR24);
        categoria.setAcronimo("FIR24");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_operador_24));
        categoria.setDescripcionCorta("Firm Op24");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIR);
        // Its targets match those of CAT_INFGEN, even though the two use different reference
        // values.
        categoria.setAcronimo("FIR");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_generica));
        categoria.setDescripcionCorta("Firm Gen");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                true,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRCP);
        // The only reference-523 entry with just the first target flag set.
        categoria.setAcronimo("FIRCP");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_capitan_protesta));
        categoria.setDescripcionCorta("Firm Cap");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_FIRAL);
        // The last reference-523 entry and the last code listed in isEventoFirma. Its targets
        // match those of CAT_FIRE.
        categoria.setAcronimo("FIRAL");
        categoria.setDescripcion(context.getString(R.string.categoria_firma_alineacion));
        categoria.setDescripcionCorta("Firm Alin");
        categoria.setcategoriaReferencia(523);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                false,
                false,
                true,
                false
        );
        _tiposCategoria.add(categoria);

        // EVENTOS BASKETBALL 3X3

        categoria = new Categoria(CAT_3x3_D1);
        // Same row as CAT_DTL: slots 1, 4 and 11 at 1, reference 524, and only the first target
        // flag set.
        categoria.setAcronimo("D1");
        categoria.setDescripcion(context.getString(R.string.categoria_canasta_de_1));
        categoria.setDescripcionCorta("1pt");
        categoria.setcategoriaReferencia(524);
        // Slot 11 is 1, equal to the index of the set slot among 1 to 3, following the same rule
        // as the other rows of the first shape.
        categoria.setDatosEstadisticos(
                1,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_3x3_F1);
        // Same row as CAT_FTL, with slot 1 alone set.
        categoria.setAcronimo("F1");
        categoria.setDescripcion(context.getString(R.string.categoria_intento_fallado_de_1));
        categoria.setDescripcionCorta("Int 1pt");
        categoria.setcategoriaReferencia(524);
        categoria.setDatosEstadisticos(
                1,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_3x3_F_PT);
        // Reference 531 with slots 12 and 13 at 1, like CAT_P1. It is the only entry with targets
        // false, true, false, true.
        categoria.setAcronimo("F3x3");
        categoria.setDescripcion(context.getString(R.string.categoria_falta_p_t));
        categoria.setDescripcionCorta("P/T");
        categoria.setcategoriaReferencia(531);
        // Values match CAT_P1 exactly, so only the code and the target flags distinguish it.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                0,
                0,
                0,
                0,
                0
        );

        categoria.setPermisos(true, true);

        // The second flag plus the fourth: the fourth marks it as reference 531, and no other
        // reference-531 entry sets the second.
        categoria.setTarget(
                false,
                true,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_3x3_F_U);
        // Slot 13 is 2 here and in CAT_3x3_F_D, and no other rows use that value. The targets
        // match the CAT_P group.
        categoria.setAcronimo("U3x3");
        categoria.setDescripcion(context.getString(R.string.categoria_antidep_3x3));
        categoria.setDescripcionCorta("U");
        categoria.setcategoriaReferencia(531);
        // Slot 12 is 1 and slot 13 is 2. Everything else in the row matches CAT_U1 except that
        // slot 13 is doubled.
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                2,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_3x3_F_D);
        // Its short label, D, duplicates CAT_D's, and its targets leave out the third flag that
        // CAT_D sets.
        categoria.setAcronimo("D3x3");
        categoria.setDescripcion(context.getString(R.string.categoria_descalif_3x3));
        categoria.setDescripcionCorta("D");
        categoria.setcategoriaReferencia(531);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1,
                2,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(true, true);
        categoria.setTarget(
                true,
                false,
                false,
                true
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_SUS);
        // Reference -1, all-zero values, no permissions and no targets: the same field values as
        // CAT_INIPAR apart from code and texts.
        categoria.setAcronimo("SUS");
        categoria.setDescripcion(context.getString(R.string.categoria_suspension_patido));
        categoria.setDescripcionCorta("SUS");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        // Both flags false, the same as the period markers at the start of the method.
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                false,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_EL_SI);
        // The four CAT_EL_ and CAT_EV_ entries are configured identically: reference -1, all
        // zeros, no permissions, and only the second target flag set.
        categoria.setAcronimo("ELSI");
        categoria.setDescripcion(context.getString(R.string.categoria_entrenador_local_presente_SI));
        categoria.setDescripcionCorta("Ent.Loc");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        // The second flag alone, the same combination as CAT_SIGPOS and CAT_TM, but with both
        // permission flags false.
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_EL_NO);
        categoria.setAcronimo("ELNO");
        categoria.setDescripcion(context.getString(R.string.categoria_entrenador_local_presente_NO));
        // The short label Ent.Loc is shared with CAT_EL_SI, so only the code and the description
        // resource separate the two.
        categoria.setDescripcionCorta("Ent.Loc");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_EV_SI);
        categoria.setAcronimo("EVSI");
        categoria.setDescripcion(context.getString(R.string.categoria_entrenador_visitante_presente_SI));
        categoria.setDescripcionCorta("Ent.Vis");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        _tiposCategoria.add(categoria);

        categoria = new Categoria(CAT_EV_NO);
        // Shares the short label Ent.Vis with CAT_EV_SI.
        categoria.setAcronimo("EVNO");
        categoria.setDescripcion(context.getString(R.string.categoria_entrenador_visitante_presente_NO));
        categoria.setDescripcionCorta("Ent.Vis");
        categoria.setcategoriaReferencia(-1);
        categoria.setDatosEstadisticos(
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
        );
        categoria.setPermisos(false, false);
        categoria.setTarget(
                false,
                true,
                false,
                false
        );
        // The final add. getCategoria needs 100 comparisons to reach CAT_EV_NO, the most of any
        // code, and the same 100 to report that an unknown code is absent.
        _tiposCategoria.add(categoria);
    }

    /**
     * Searches the list built in the constructor in order and returns the first entry whose
     * getTipo() equals cat. The result is null when nothing matches, so callers must check it
     * before use. The object returned is the instance stored in the list, not a copy. Changing it
     * through a setter changes the definition every later lookup sees. Every tipo added in
     * CrearEventosDefinidos is distinct, so insertion order never decides which entry wins. If a
     * duplicate tipo were added, the earlier one would hide the later one.
     */
    public Categoria getCategoria(int cat){
        // Stays null when no entry matches and is returned as is. For example, getCategoria(0),
        // getCategoria(524) and getCategoria(EVENT_GROUP_INFORMES) all return null.
        Categoria retorno = null;

        // Linear scan in insertion order, so the cost grows with position. CAT_INIPAR matches on
        // the first comparison, while CAT_D2, the twentieth entry, matches on the twentieth.
        for(int i=0;i<_tiposCategoria.size();i++){
            // Compares primitive ints with ==, so no boxing or equals call is involved.
            if(_tiposCategoria.get(i).getTipo() == cat){
                retorno = _tiposCategoria.get(i);
                // Stops at the first match, so entries after it are never examined.
                break;
            }
        }

        // The single exit point, reached with either the matching entry or null.
        return retorno;
    }

    /**
     * Static and independent of any instance or Context. It tests the code against twelve fixed
     * constants. isEventoFirma(CAT_FIRCP) is true, while isEventoFirma(523) is false: 523 is the
     * reference value those entries carry, and no CAT_FIR constant equals it.
     */
    public static boolean isEventoFirma(int cat){
        // A short-circuit chain of == tests; the order of the terms does not change the result. A
        // code added with reference 523 but not listed here returns false.
        return cat == CAT_FIRE
                || cat == CAT_FIRA1
                || cat == CAT_FIRA
                || cat == CAT_FIRDC
                || cat == CAT_FIRCOM
                || cat == CAT_FIRAN
                || cat == CAT_FIRAY
                || cat == CAT_FIRCR
                || cat == CAT_FIR24
                || cat == CAT_FIR
                || cat == CAT_FIRCP
                || cat == CAT_FIRAL;
    }

    /**
     * Takes the code and its reference separately, so the caller supplies the reference it holds.
     * isEventoInforme(CAT_INFGEN, -1) is true through the first test, isEventoInforme(999,
     * EVENT_GROUP_INFORMES) is true through the second, and isEventoInforme(CAT_FIR, 523) is
     * false.
     */
    public static boolean isEventoInforme(int cat, int cat_ref){
        // Either test alone is enough. The second test accepts any code whose reference is 521,
        // even one with no entry in this table.
        return cat == CAT_INFGEN || cat_ref == EVENT_GROUP_INFORMES;
    }


}
