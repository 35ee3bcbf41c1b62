/*
 * Round-trips the app's models through DTOUtils: GameDTO to Partido and back, and Evento, Firma
 * and Informe to EventDTO and back. juego builds one shared game in which follower 7 shares its id
 * with player 7; the later player and referee lookups run against its lists. The assertions pin
 * how ids, dates, clock values and coordinates are packed into strings and unpacked again.
 */
package com.bravoria.actadigital.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravoria.actadigital.comm.dto.ActorDTO;
import com.bravoria.actadigital.comm.dto.EventDTO;
import com.bravoria.actadigital.comm.dto.EventDataDTO;
import com.bravoria.actadigital.comm.dto.FieldDataDTO;
import com.bravoria.actadigital.comm.dto.GameDTO;
import com.bravoria.actadigital.comm.dto.ReportDataDTO;
import com.bravoria.actadigital.comm.dto.SignatureDataDTO;
import com.bravoria.actadigital.comm.dto.TemplateConfigDTO;
import com.bravoria.actadigital.models.ActorNoJugador;
import com.bravoria.actadigital.models.Equipo;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.JugadorPartido;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DTOUtilsTest {

    /**
     * Robolectric application context, passed to the toDTO overloads that take one.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Builds an actor whose name doubles as its scoreboard name; empty type or role strings are
     * kept as given.
     */
    private static ActorDTO actor(String id, String licenseId, String nombre, String tipo, String rol) {
        ActorDTO a = new ActorDTO();
        a.setId(id);
        a.setLicenseId(licenseId);
        a.setName(nombre);
        a.setScoreboardName(nombre);
        a.setLicenseTypeId(tipo);
        a.setLicenseRolId(rol);
        return a;
    }

    /**
     * Game 1001 has one local player, Ana (id 7, licence L7, type 202, number 4), and followers 7
     * and 8 with roles 801 and 802. It also has one actor, F1, with licence A9, type 700 and role
     * 607.
     */
    private static GameDTO juego() {
        GameDTO g = new GameDTO();
        g.setId("1001");
        g.setDate("1710504000");   // 2024-03-15 12:00 UTC
        g.setHour("18:30");
        TemplateConfigDTO t = new TemplateConfigDTO();
        t.setAppTemplate("000000000112202222100011102071000001110010001");
        t.setNumLicensesAllowed("25");
        g.setTemplateConfig(t);
        ActorDTO jugador = actor("7", "L7", "Ana", "202", "");
        jugador.setNumber("4");
        g.setLocalLicenses(Collections.singletonList(jugador));
        g.setLocalTeamFollowers(new ArrayList<>(Arrays.asList(actor("7", "L7", "Ana", "", "801"), actor("8", "L8", "Eva", "", "802"))));
        g.setActors(Collections.singletonList(actor("F1", "A9", "Pau", "700", "607")));
        return g;
    }

    @Test
    public void partidoIdaYVuelta() {
        Partido p = DTOUtils.toModel(juego());
        assertEquals(2, p.getGameMode());
        // The DTO says 25 licences, but the model must hold 20, and 20 is also what goes back out.
        assertEquals(20, p.getNumLicensesAllowed());
        // The Unix date 1710504000 is read as the day 20240315, and the hour 18:30 as 1830.
        assertEquals("20240315", p.getFecha());
        assertEquals("1830", p.getHora());
        // A follower who also holds a player licence gets the TF prefix.
        assertEquals("TF7", p.getLocalTeamFollowers().get(0).getId());
        assertEquals("8", p.getLocalTeamFollowers().get(1).getId());
        // FEB actors swap id and licence id.
        ActorNoJugador feb = p.getActorsFEBLicenses().get(0);
        assertEquals("A9", feb.getId());
        assertEquals("F1", feb.getLicenseId());
        assertTrue(feb.isRolAnotador());

        // Device-created entries without a name are not sent.
        JugadorPartido nuevo = new JugadorPartido("99", false);
        nuevo.setOrigen("D");
        p.getLocalLicenses().add(nuevo);
        GameDTO g = DTOUtils.toDTO(p);
        // Only the day goes back, at midnight UTC: 1710504000 − 43200 = 1710460800.
        assertEquals("1710460800", g.getDate());
        assertEquals("18:30", g.getHour());
        // Going back, the TF prefix is removed and the FEB actor's id and licence id are swapped
        // again.
        assertEquals("7", g.getLocalTeamFollowers().get(0).getId());
        assertEquals("F1", g.getActors().get(0).getId());
        assertEquals("A9", g.getActors().get(0).getLicenseId());
        // The nameless device entry 99 is dropped, leaving Ana alone.
        assertEquals(1, g.getLocalLicenses().size());
        // Not called up: the player's number is not sent; empty strings go as null.
        assertEquals("", g.getLocalLicenses().get(0).getNumber());
        assertNull(g.getLocalLicenses().get(0).getLicenseRolId());
        assertEquals("20", g.getTemplateConfig().getNumLicensesAllowed());
        // createId is checked only for its leading digits 98.
        assertTrue(String.valueOf(DTOUtils.createId("ab")).startsWith("98"));
    }

    @Test
    public void partidoSinLicenciasLocalesYLeidoAlOesteDeUTC() {
        TimeZone zona = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is restored in finally. New York is west of UTC,
        // where midnight UTC on the 15th is still the 14th.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            GameDTO g = juego();
            g.setLocalLicenses(null);
            g.setDate("1710460800");   // 2024-03-15 00:00 UTC, as toDTO sends it
            Partido p = DTOUtils.toModel(g);
            // With no local licences there is no clash, so follower 7 keeps its plain id.
            assertEquals("7", p.getLocalTeamFollowers().get(0).getId());
            // The day is still 20240315, so the date is read in UTC rather than in the default
            // zone, and it converts back to the same timestamp.
            assertEquals("20240315", p.getFecha());
            assertEquals("1710460800", DTOUtils.toDTO(p).getDate());
        } finally {
            TimeZone.setDefault(zona);
        }
    }

    @Test
    public void eventoEmpaquetaIdsRelojYCoordenadas() {
        Evento e = new Evento(12, 3, 7, 2);
        e.setQue(100, "", -1, "");
        e.setQuien("T1", "7", "", "");
        e.setDonde(0.4567, 0.1);
        e.setStamps("0705", "", "20240315120000");
        e.setArbitros("", "R2", "");
        EventDTO dto = DTOUtils.toDTO("1001", "dev", e);
        // Ids pack two numbers: play 12 and event 3 give 1203, and order 7 with sub-order 2 gives
        // 702.
        assertEquals("1203", dto.getId());
        assertEquals("702", dto.getEventNum());
        assertEquals("100", dto.getType());
        // The clock 0705 splits into minute 7 and second 5, with the leading zeros dropped.
        assertEquals("7", dto.getData().getMinute());
        assertEquals("5", dto.getData().getSecond());
        // Coordinates go in thousandths, rounded: 0.4567 gives 457 and 0.1 gives 100.
        assertEquals("457", dto.getData().getField().getPosX());
        assertEquals("100", dto.getData().getField().getPosY());
        // Empty referee strings are left out, so only R2 is sent.
        assertEquals(1, dto.getData().getField().getReferees().size());

        Partido p = DTOUtils.toModel(juego());
        Evento vuelta = DTOUtils.toModelEvento(dto, p, ctx);
        assertEquals(12, vuelta.getIdJugada());
        assertEquals(3, vuelta.getIdEvento());
        assertEquals(7, vuelta.getNumOrden());
        assertEquals(2, vuelta.getNumSubOrden());
        assertEquals("0705", vuelta.getRelojPartidoApp());
        assertEquals("20240315120000", vuelta.getStampAndroid());
        // Reading back divides by 1000, so 0.4567 returns as 0.457.
        assertEquals(0.457, vuelta.getCoordX(), 1e-9);
        // The only referee sent comes back in the first slot, although it started in the second.
        assertEquals("R2", vuelta.getArbitro1());
        assertEquals("", vuelta.getArbitro2());
        // The player is looked up in the licences.
        assertEquals("4", vuelta.getDorsalJugador());
        assertEquals("Ana", vuelta.getNombreJugador());
    }

    /**
     * Minimal event DTO: id 1000005 and number 903 (order 9, sub-order 3), plus a type, team id,
     * signing actor and report text. Its signature carries no report id.
     */
    private static EventDTO evento(String tipo, String equipo, String actor) {
        EventDTO dto = new EventDTO();
        dto.setId("1000005");
        dto.setEventNum("903");
        dto.setType(tipo);
        EventDataDTO data = new EventDataDTO();
        FieldDataDTO field = new FieldDataDTO();
        field.setTeamId(equipo);
        data.setField(field);
        SignatureDataDTO s = new SignatureDataDTO();
        s.setActor(actor);
        data.setSignature(s);
        ReportDataDTO r = new ReportDataDTO();
        r.setTxt("texto");
        data.setReport(r);
        dto.setData(data);
        return dto;
    }

    @Test
    public void eventosDeFirma() {
        Firma f = new Firma(1000005, Firma.TIPO_FIRMA.ALINEACION_557, 9, 3);
        f.setIdEquipo("L");
        f.setPeriodo(2);
        f.setAlineacion(" 4,5 ");
        f.setIdInforme(1000009);
        // Event number 903 comes from order 9 and sub-order 3, and the report id travels inside
        // the signature data.
        EventDTO dto = DTOUtils.toDTO("1001", "dev", f, ctx);
        assertEquals("557", dto.getType());
        assertEquals("903", dto.getEventNum());
        assertEquals("1000009", dto.getData().getSignature().getReport());
        Partido p = DTOUtils.toModel(juego());
        Firma vuelta = DTOUtils.toModelFirma(dto, p);
        assertEquals(Firma.TIPO_FIRMA.ALINEACION_557, vuelta.getTipoFirma());
        assertEquals(9, vuelta.getNumOrden());
        assertEquals(3, vuelta.getNumSuborden());
        assertEquals(2, vuelta.getPeriodo());
        // The line-up is trimmed on the way back.
        assertEquals("4,5", vuelta.getAlineacion());
        assertEquals(1000009, vuelta.getIdInforme());

        // Coach signatures split by team side, referee 515 by the referee's role.
        p.setEquipoLocal(new Equipo("L"));
        assertEquals(Firma.TIPO_FIRMA.ENTRENADOR_513_LOCAL, DTOUtils.toModelFirma(evento("513", "L", ""), p).getTipoFirma());
        assertEquals(Firma.TIPO_FIRMA.ENTRENADOR_513_VISIT, DTOUtils.toModelFirma(evento("513", "V", ""), p).getTipoFirma());
        ActorNoJugador arbitro = new ActorNoJugador("R3");
        arbitro.setLicenseRolId("604");
        p.getRefereesLicenses().add(arbitro);
        assertEquals(Firma.TIPO_FIRMA.ARBITRO_515_3, DTOUtils.toModelFirma(evento("515", "", "R3"), p).getTipoFirma());
        // An actor not found among the referee licences gets ARBITRO_515_2, and a signature
        // without a report id reads back as -1.
        assertEquals(Firma.TIPO_FIRMA.ARBITRO_515_2, DTOUtils.toModelFirma(evento("515", "", "R9"), p).getTipoFirma());
        assertEquals(-1, DTOUtils.toModelFirma(evento("515", "", "R9"), p).getIdInforme());
    }

    @Test
    public void eventosDeInforme() {
        PlantillaInforme plantilla = new PlantillaInforme();
        plantilla.setId(" 44 ");
        plantilla.setIdTipo("600");
        Informe otros = new Informe(1000007, Informe.TIPO_INFORME.OTROS, 4, 1);
        otros.setPlantillaInforme(plantilla);
        // A template report takes its type from the template's idTipo, and its number 401 from
        // order 4 and sub-order 1.
        EventDTO dto = DTOUtils.toDTO("1001", "dev", otros, ctx);
        assertEquals("600", dto.getType());
        assertEquals("401", dto.getEventNum());
        // The template id is trimmed, and a missing description goes as an empty txt.
        assertEquals("{\"txt\":\"\",\"tmpl\":\"44\"}", new Gson().toJson(dto.getData().getReport()));
        // Protests, and OTROS reports without a template, both go as type 535.
        assertEquals("535", DTOUtils.toDTO("1001", "dev", new Informe(1, Informe.TIPO_INFORME.PROTESTA_LOCAL, 0, 0), ctx).getType());
        assertEquals("535", DTOUtils.toDTO("1001", "dev", new Informe(1, Informe.TIPO_INFORME.OTROS, 0, 0), ctx).getType());

        Partido p = DTOUtils.toModel(juego());
        p.setEquipoLocal(new Equipo("L"));
        ArrayList<PlantillaInforme> plantillas = new ArrayList<>(Collections.singletonList(plantilla));
        // Type 600 comes back as OTROS with the stored template attached and the event's text;
        // order 9 comes from event number 903.
        Informe vuelta = DTOUtils.toModelInforme(evento("600", "", ""), p, plantillas);
        assertEquals(Informe.TIPO_INFORME.OTROS, vuelta.getTipoInforme());
        assertEquals(plantilla, vuelta.getPlantillaInforme());
        assertEquals("texto", vuelta.getDescripcion());
        assertEquals(9, vuelta.getNumOrden());
        // For type 535 the team id picks the kind: none gives GENERICO, L the local protest and V
        // the visiting one.
        assertEquals(Informe.TIPO_INFORME.GENERICO, DTOUtils.toModelInforme(evento("535", "", ""), p, plantillas).getTipoInforme());
        assertEquals(Informe.TIPO_INFORME.PROTESTA_LOCAL, DTOUtils.toModelInforme(evento("535", "L", ""), p, plantillas).getTipoInforme());
        assertEquals(Informe.TIPO_INFORME.PROTESTA_VISITANTE, DTOUtils.toModelInforme(evento("535", "V", ""), p, plantillas).getTipoInforme());
    }
}
